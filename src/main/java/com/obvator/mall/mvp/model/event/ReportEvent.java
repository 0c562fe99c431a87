package com.obvator.mall.mvp.model.event;

//适配条件提报
public class ReportEvent extends BaseEvent {
}
