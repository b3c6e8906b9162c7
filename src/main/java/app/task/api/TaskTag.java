/*
 * Marker type with no members, used to tag tasks; BaseTask.defaultTag is an instance of it.
 */
package app.task.api;

public interface TaskTag {

}
