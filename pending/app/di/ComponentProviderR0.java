/*
 * Each get call builds a new SubcomponentBuilderR0 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderR0 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderR0(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderR0(null);
    }
}
