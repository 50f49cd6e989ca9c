/*
 * Each get call builds a new SubcomponentBuilderV0 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderV0 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderV0(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderV0(null);
    }
}
