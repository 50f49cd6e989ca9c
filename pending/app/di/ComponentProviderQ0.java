/*
 * Each get call builds a new SubcomponentBuilderQ0 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderQ0 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderQ0(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderQ0(null);
    }
}
