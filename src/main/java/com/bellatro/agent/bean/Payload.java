/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.bellatro.agent.bean;

public class Payload {

}
