// Stand-in for PermissionsDispatcher's permissions.dispatcher.OnNeverAskAgain annotation (served by no registry).
// It only marks a method; the generated-style helpers in the tree do the dispatching.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {
    String[] value();
}
