// Stand-in for xaop's thread types.
package com.xuexiang.xaop.enums;

public enum ThreadType {
    Single
}
