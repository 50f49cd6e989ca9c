/*
 * Each get call builds a new SubcomponentBuilderR1 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderR1 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderR1(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderR1(null);
    }
}
