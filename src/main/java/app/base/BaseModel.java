package app.base;

/**
 * Base of the app's record models in app.model.
 */
public class BaseModel {
}
