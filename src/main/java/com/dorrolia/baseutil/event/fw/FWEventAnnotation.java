/*
 * A marker annotation with no elements that goes on methods and is kept at runtime, so reflection
 * can find it.
 */
package com.dorrolia.baseutil.event.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FWEventAnnotation {
}
