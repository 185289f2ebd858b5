// Stand-in for PermissionsDispatcher's permissions.dispatcher.RuntimePermissions annotation (served
// by no registry). It only marks a class; the generated-style helpers in the tree do the dispatching.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
