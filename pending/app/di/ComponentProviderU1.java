/*
 * Each get call builds a new SubcomponentBuilderU1 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderU1 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderU1(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderU1(null);
    }
}
