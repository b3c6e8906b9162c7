/*
 * A field annotation retained at runtime that carries one required name string, readable through
 * reflection.
 */
package com.dorrolia.baseutil.event.kvo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface KvoFieldAnnotation {
    String name();
}
