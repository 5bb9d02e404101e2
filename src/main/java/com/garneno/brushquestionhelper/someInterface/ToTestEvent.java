package com.garneno.brushquestionhelper.someInterface;

/**
 * Description:
 * 错题为0分钟智能刷一届
 */

public class ToTestEvent {
}
