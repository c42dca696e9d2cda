package com.belvazo.msdk;

/*******************************
 * @说明 SDK核心: 日志等静态方法由BaseBelvaZoCore提供
 ********************************/
public class BelvaZoCore extends BaseBelvaZoCore {
}
