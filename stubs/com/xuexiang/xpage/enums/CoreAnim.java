// Stand-in for xpage's page animations.
package com.xuexiang.xpage.enums;

public enum CoreAnim {
    none
}
