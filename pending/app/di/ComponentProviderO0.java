/*
 * Each get call builds a new SubcomponentBuilderO0 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderO0 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderO0(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderO0(null);
    }
}
