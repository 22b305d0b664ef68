// Stand-in for the Bukkit 1.8 API's EventHandler: marks a listener's method that takes one event;
// with ignoreCancelled it is skipped for an event already cancelled.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
    /**
     * No priority here; handlers run in registration order.
     */
    boolean ignoreCancelled() default false;
}
