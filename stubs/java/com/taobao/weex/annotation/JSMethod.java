/* Stand-in for the Weex SDK (not served by Maven Central): marks a module method that a page may call. */
package com.taobao.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    String NOT_SET = "_";

    /** The name the page calls; the Java method name when not set. */
    String alias() default NOT_SET;

    boolean uiThread() default true;
}
