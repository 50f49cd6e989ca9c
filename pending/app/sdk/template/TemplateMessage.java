/*
 * Built from a message string, then passes template_id and four other keys, each with null, to a.
 */
package app.sdk.template;

public class TemplateMessage extends k3.k.c.k.b {
    public TemplateMessage(String message) {
        super(message);
        a.c("template_id", null);
        a.b("template_args", null);
        a.b("template_msg", null);
        a.b("warning_msg", null);
        a.b("argument_msg", null);
    }
}
