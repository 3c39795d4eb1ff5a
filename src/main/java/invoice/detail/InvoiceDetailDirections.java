package invoice.detail;

/**
 * The invoice details screen's entry in the shared navigation switch: kind 1, which builds
 * InvoiceImageDirection (see app.comments.PagingConfig for the other screens' modes).
 */
public final class InvoiceDetailDirections {
    public static final InvoiceDetailDirections INSTANCE = new InvoiceDetailDirections(1);

    public final int kind;

    private InvoiceDetailDirections(int kind) {
        this.kind = kind;
    }
}
