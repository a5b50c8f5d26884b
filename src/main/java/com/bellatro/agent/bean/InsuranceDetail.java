package com.bellatro.agent.bean;

/**
 * 保险详情，由 MessageEvent.MineInsuraceDetailEvent 传递
 */
public class InsuranceDetail {
}
