package com.zalvarel.library.net.base;

//活动生命周期状态枚举
public enum LifecycleState {
    /**
     * Matched by equals in RequestMapper.LifecycleStateFilter, so the order of the constants is not relied on.
     */
    CREATE,

    START,

    RESUME,

    PAUSE,

    STOP,

    DESTROY

}
