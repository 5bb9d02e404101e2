/*
 * Stand-in for NoHttp's queue priorities (NoHttp is not served here). Queues take higher ones
 * first; requests of one priority keep their order.
 */
package com.yolanda.nohttp;

public enum Priority {
    DEFAULT,
    HEIGHT,
    HIGHEST
}
