/*
 * Action whose kind picks what invoke does with the controller. Kind 0 calls M0 and returns Unit.
 * Kind 1 boxes the stored F offset. Any other kind boxes a position derived from the current
 * coordinates state.
 */
package unnamed;

import kotlin.Unit;

public final class OffsetSupplier implements Action {
    public final byte kind;
    public final PositionController viewModel;

    public OffsetSupplier(PositionController viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.M0();
                return Unit.INSTANCE;
            case 1:
                long offset = this.viewModel.F;
                return new BoxedOffset(offset);
            default:
                LayoutCoordinates coordinates = (LayoutCoordinates) this.viewModel.coordinatesState.getValue();
                long position;
                if (coordinates != null) {
                    // M is called with 0L and its result is boxed. A null state value falls back
                    // to the marker below.
                    position = coordinates.M(0L);
                } else {
                    // both packed coordinates NaN: unspecified
                    position = 9205357640488583168L;
                }
                return new BoxedOffset(position);
        }
    }
}
