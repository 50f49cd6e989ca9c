/*
 * Each get call builds a new SubcomponentBuilderX1 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderX1 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderX1(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderX1(null);
    }
}
