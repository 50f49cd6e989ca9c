/*
 * Each get call builds a new SubcomponentBuilderW0 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderW0 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderW0(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderW0(null);
    }
}
