// Stand-in for xpage's page annotation.
package com.xuexiang.xpage.annotation;

import com.xuexiang.xpage.enums.CoreAnim;

public @interface Page {
    CoreAnim anim();
}
