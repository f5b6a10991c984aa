package com.zalvarel.library.event;

//EventBus事件基类
public class BaseEvent {

}
