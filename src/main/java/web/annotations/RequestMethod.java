/*
 * Runtime-retained method annotation: method is required, path has a default, and hasBody is false
 * unless set.
 */
package web.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RequestMethod {
    String method();

    String path() default "";

    boolean hasBody() default false;

}
