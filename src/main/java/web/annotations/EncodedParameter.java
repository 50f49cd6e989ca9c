/*
 * Runtime-retained parameter annotation whose only element, encoded, is false unless a use sets it
 * to true.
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
public @interface EncodedParameter {
    boolean encoded() default false;
}
