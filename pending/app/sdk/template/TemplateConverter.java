/*
 * Wraps the given JSON string in a TemplateMessage.
 */
package app.sdk.template;

public final class TemplateConverter extends k3.k.c.k.e {
    @Override
    public Object convert(Object json) throws k3.k.c.k.c_2.a {
        return new TemplateMessage((String) json);
    }
}
