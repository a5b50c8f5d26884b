/*
 * Subclasses the sharing SDK's WBShareCallBackActivity without adding or overriding anything.
 */
package com.bellatro.agent.function.share;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
