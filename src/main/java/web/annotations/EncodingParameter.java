/*
 * Runtime-retained parameter annotation whose two string elements both have defaults, encoding
 * being binary, so a use may set neither.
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
public @interface EncodingParameter {
    String encoding() default "binary";

    String value() default "";
}
