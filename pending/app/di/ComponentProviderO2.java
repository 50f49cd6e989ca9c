/*
 * Each get call builds a new SubcomponentBuilderO2 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderO2 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderO2(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderO2(null);
    }
}
