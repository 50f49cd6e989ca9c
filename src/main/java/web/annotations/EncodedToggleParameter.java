/*
 * Parameter annotation retained at run time, carrying one boolean, encoded, which is false when a
 * use omits it.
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
public @interface EncodedToggleParameter {
    boolean encoded() default false;
}
