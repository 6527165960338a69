package CaldeVia;

public interface CleanupMarker {
}
