/*
 * Each get call builds a new SubcomponentBuilderZ0 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderZ0 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderZ0(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderZ0(null);
    }
}
