/*
 * Each get call builds a new SubcomponentBuilderQ1 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderQ1 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderQ1(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderQ1(null);
    }
}
