// Stand-in for xaop's annotation; no weaving here, so it does nothing.
package com.xuexiang.xaop.annotation;

import com.xuexiang.xaop.enums.ThreadType;

public @interface IOThread {
    ThreadType value();
}
