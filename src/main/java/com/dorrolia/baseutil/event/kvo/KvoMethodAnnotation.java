/*
 * A method annotation retained at runtime that names a source class, which must extend KvoOwner,
 * and a required name. It also carries integer priority, flag and thread settings that default to
 * 0.
 */
package com.dorrolia.baseutil.event.kvo;

import base.kit.util.event.kvo.KvoOwner;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface KvoMethodAnnotation {
    Class<? extends KvoOwner> sourceClass();
    String name();
    int priority() default 0;
    int flag() default 0;
    int thread() default 0;
}
