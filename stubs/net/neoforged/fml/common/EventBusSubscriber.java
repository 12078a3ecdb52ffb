// Stand-in for FML's @EventBusSubscriber.
package net.neoforged.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
	/**
	 * Only modid here; the real annotation also has value and bus.
	 */
	String modid() default "";
}
