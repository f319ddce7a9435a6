// Stand-in for xaop's annotation; no weaving here, so it does nothing.
package com.xuexiang.xaop.annotation;

public @interface SingleClick {
}
