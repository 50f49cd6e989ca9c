/*
 * Parameter annotation kept at run time, with a required string value and an encoded flag
 * defaulting to false.
 */
package web.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EncodedKeyParameter {
    String value();

    boolean encoded() default false;
}
