package scope;

/**
 * A holder whose value is read and replaced only under its owner's lock.
 */
public final class FormItemViewHolder {
    public Object value;
}
