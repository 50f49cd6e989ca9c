/*
 * Each get builds a new SubcomponentBuilderM0 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderM0 implements javax.inject.Provider {

    public final AppComponent component;

    public ComponentProviderM0(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderM0(null);
    }
}
