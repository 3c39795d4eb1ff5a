/*
 * Supplies analytics connector components to a component container, with the shared instance
 * passing each getComponents call straight to a static method of AnalyticsConnectorRegistrar.
 */
package app.analytics;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

public final class AnalyticsComponentFactory implements ComponentFactory {

    public static final AnalyticsComponentFactory instance = new AnalyticsComponentFactory();

    @Override
    public final Object getComponents(ComponentContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
