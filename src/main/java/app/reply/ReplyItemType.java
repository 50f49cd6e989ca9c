/*
 * Row kinds of the reply list, read back through TypedItem.getType.
 */
package app.reply;

public enum ReplyItemType {
  PARENT, CHILD, LOOK, MORE
}
