/*
 * Marks methods with an annotation that has no elements, stays readable through reflection at
 * runtime, and appears in generated Javadoc.
 */
package app.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodMarker {
}
