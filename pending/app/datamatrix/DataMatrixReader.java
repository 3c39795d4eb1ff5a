/*
 * Reads a Data Matrix symbol from a binarized image and returns a Result with the decoded text,
 * raw bytes, corner points and any metadata the decoder supplies. With the PURE_BARCODE hint it
 * assumes an axis-aligned symbol bounded by its first and last black pixels, measures the module
 * size from one black run and samples one pixel per module. Otherwise it takes four corners, picks
 * the two L sides by their transition counts, estimates the fourth corner and resamples the grid
 * between the corners. Both paths pass a module-level BitMatrix to the shared decoder field, then
 * build the result.
 */
package app.datamatrix;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.qr.DataMatrixDecoder;

import barcode.BarcodeFormat;
import barcode.DecodeHintType;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import common.BitMatrix;
import common.DecoderResult;

import finder.FinderPatterns;

import image.BarcodeImage;

import runtime.KotlinIntrinsics;

import transitions.ResultPointsAndTransitions;
import transitions.TransitionComparator;

public final class DataMatrixReader implements Reader {
    /**
     * Shared empty array reported as the result points in the pure-barcode path, where no corners
     * are located.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * Turns a module-level BitMatrix into a DecoderResult; both decode paths end in this one
     * instance.
     */
    public final DataMatrixDecoder detector = new DataMatrixDecoder(0);

    /**
     * Empty: decode keeps all its working matrices and points in locals, so there is nothing to
     * clear between calls.
     */
    @Override // barcode.Reader
    public final void reset() {
    }

    /**
     * Failure to find black pixels, a module size, a grid or an L corner surfaces as
     * NotFoundException; checksum and format errors may also come from the decoder call.
     */
    @Override // barcode.Reader
    public final Result decode(BarcodeImage image, Map hints) throws ChecksumException, FormatException, NotFoundException {
        DecoderResult decoded;
        ResultPoint[] points;
        // Only the presence of the PURE_BARCODE key matters, and its mapped value is never read; a
        // null hints map takes the detector path.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            // Pure barcode: the first black run from the top-left corner gives the module size
            BitMatrix bits = image.getBlackMatrix();
            int[] leftTopBlack = bits.getTopLeftOnBit();
            int[] rightBottomBlack = bits.getBottomRightOnBit();
            // An image with no black pixel has neither corner, so there is nothing to sample.
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.v;
            }
            int x = leftTopBlack[0];
            int y = leftTopBlack[1];
            int width = bits.width;
            while (x < width && bits.get(x, y)) {
                x++;
            }
            // A run that reaches the right edge leaves no way to tell where the first module ends.
            if (x == width) {
                throw NotFoundException.v;
            }
            int left = leftTopBlack[0];
            int moduleSize = x - left;
            if (moduleSize == 0) {
                throw NotFoundException.v;
            }
            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            // Worked example: top-left black at (10,20), run ending at x=16, bottom-right at
            // (69,79) gives moduleSize 6, width (69-10+1)/6 = 10 and height (79-20+1)/6 = 10;
            // integer division drops any partial module.
            int matrixWidth = (rightBottomBlack[0] - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.v;
            }
            // Half a module is added so each sample falls near a module centre: with moduleSize 6
            // column 0 is read at x=13 and row 0 at y=23, the next ones at x=19 and y=29.
            int nudge = moduleSize / 2;
            int top2 = top + nudge;
            int left2 = left + nudge;
            BitMatrix bits2 = new BitMatrix(matrixWidth, matrixHeight);
            for (int row = 0; row < matrixHeight; row++) {
                int sampleY = row * moduleSize + top2;
                for (int column = 0; column < matrixWidth; column++) {
                    if (bits.get(column * moduleSize + left2, sampleY)) {
                        bits2.set(column, row);
                    }
                }
            }
            decoded = this.detector.decode(bits2);
            points = NO_POINTS;
        } else {
            BitMatrix bits3 = image.getBlackMatrix();
            // The wrapper's value holds the FinderPatterns whose getCorners supplies four points;
            // the same instance later counts transitions, tests isInside and provides the matrix
            // to sample.
            BarcodeImage detectorResult = new BarcodeImage(bits3, 23);
            ResultPoint[] corners = ((FinderPatterns) detectorResult.value).getCorners();
            ResultPoint pointA = corners[0];
            ResultPoint pointB = corners[1];
            ResultPoint pointC = corners[2];
            ResultPoint pointD = corners[3];
            // One transition count per edge: A-B, A-C, B-D and C-D; A-D and B-C are never paired,
            // so they are treated as opposite corners.
            List<ResultPointsAndTransitions> transitions = new ArrayList<>(4);
            transitions.add(detectorResult.transitionsBetween(pointA, pointB));
            transitions.add(detectorResult.transitionsBetween(pointA, pointC));
            transitions.add(detectorResult.transitionsBetween(pointB, pointD));
            transitions.add(detectorResult.transitionsBetween(pointC, pointD));
            Collections.sort(transitions, new TransitionComparator());
            // After sorting with TransitionComparator, the first two edges are taken as the two
            // sides of the L pattern.
            ResultPointsAndTransitions lSideOne = transitions.get(0);
            ResultPointsAndTransitions lSideTwo = transitions.get(1);
            // Counts how often each corner appears on the two chosen sides. The corner both sides
            // share reaches 2, and the other two appear once and fill pointB2 and then fourthPoint
            // in map iteration order. If the sides share no corner, nothing reaches 2, pointA2
            // stays null and the check below throws.
            Map<ResultPoint, Integer> pointCount = new HashMap<>();
            BarcodeImage.increment(pointCount, lSideOne.from);
            BarcodeImage.increment(pointCount, lSideOne.to);
            BarcodeImage.increment(pointCount, lSideTwo.from);
            BarcodeImage.increment(pointCount, lSideTwo.to);
            ResultPoint fourthPoint = null;
            ResultPoint pointA2 = null;
            ResultPoint pointB2 = null;
            for (Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
                ResultPoint point = entry.getKey();
                int value = entry.getValue();
                if (value == 2) {
                    pointA2 = point;
                } else if (pointB2 == null) {
                    pointB2 = point;
                } else {
                    fourthPoint = point;
                }
            }
            if (pointB2 == null || pointA2 == null || fourthPoint == null) {
                throw NotFoundException.v;
            }
            ResultPoint[] corners2 = {pointB2, pointA2, fourthPoint};
            // Reorders the three L corners in place; afterwards both side lengths are measured
            // from index 1, pointB3.
            ResultPoint.orderBestPatterns(corners2);
            ResultPoint pointA3 = corners2[0];
            ResultPoint pointB3 = corners2[1];
            ResultPoint pointC2 = corners2[2];
            // The fourth corner is the original one missing from pointCount, so it lies on neither
            // L side; if A, B and C are all present it must be D.
            ResultPoint pointD2 = pointCount.containsKey(pointA) ? pointCount.containsKey(pointB) ? pointCount.containsKey(pointC) ? pointD : pointC : pointB : pointA;
            ResultPointsAndTransitions bottomToTopTransitionsCount = detectorResult.transitionsBetween(pointC2, pointD2);
            ResultPointsAndTransitions leftToRightTransitionsCount = detectorResult.transitionsBetween(pointA3, pointD2);
            // Each count is rounded up to even and then 2 is added: 17 transitions become 18 and
            // then a dimension of 20, and 18 transitions also give 20.
            int transitions2 = bottomToTopTransitionsCount.transitions;
            if ((transitions2 & 1) == 1) {
                transitions2++;
            }
            int dimensionTop = transitions2 + 2;
            int transitions3 = leftToRightTransitionsCount.transitions;
            if ((transitions3 & 1) == 1) {
                transitions3++;
            }
            int dimensionRight = transitions3 + 2;
            float topY = pointD2.y;
            float topX = pointD2.x;
            float bottomY = pointC2.y;
            float bottomX = pointC2.x;
            float leftY = pointA3.y;
            float leftX = pointA3.x;
            // Neither side is much longer than the other: treat the symbol as square
            if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
                // The test passes when each dimension is under 7/4 of the other: 20 and 20 pass
                // (80 < 140), while 12 and 36 fail because 144 is not below 84. Here the smaller
                // dimension sets the module count.
                float minDimension = Math.min(dimensionRight, dimensionTop);
                // Pixels per module is the rounded B-A length over the module count, for example
                // 200 / 20 = 10. Each candidate moves the fourth corner one module further out:
                // along C-to-D for centralTopLeft and along A-to-D for centralTopRight.
                float magnification = KotlinIntrinsics.round(ResultPoint.distance(pointB3, pointA3)) / minDimension;
                float bottomDistance = KotlinIntrinsics.round(ResultPoint.distance(pointC2, pointD2));
                ResultPoint centralTopLeft = new ResultPoint((topX - bottomX) / bottomDistance * magnification + topX, magnification * ((topY - bottomY) / bottomDistance) + topY);
                float magnification2 = KotlinIntrinsics.round(ResultPoint.distance(pointB3, pointC2)) / minDimension;
                float leftDistance = KotlinIntrinsics.round(ResultPoint.distance(pointA3, pointD2));
                ResultPoint centralTopRight = new ResultPoint((topX - leftX) / leftDistance * magnification2 + topX, magnification2 * ((topY - leftY) / leftDistance) + topY);
                ResultPoint correctedTopRight = centralTopRight;
                // If neither candidate lies inside the image, the original corner is kept, and if
                // only one does, that one is taken. If both do, the one whose transition counts
                // from C and from A differ least wins, and ties go to centralTopLeft.
                if (!detectorResult.isInside(centralTopLeft)) {
                    if (!detectorResult.isInside(centralTopRight)) {
                        correctedTopRight = null;
                    }
                } else if (detectorResult.isInside(centralTopRight)) {
                    int len1OfCentralTopLeft = detectorResult.transitionsBetween(pointC2, centralTopLeft).transitions;
                    int len2OfCentralTopLeft = detectorResult.transitionsBetween(pointA3, centralTopLeft).transitions;
                    int differenceOfCentralTopLeft = Math.abs(len1OfCentralTopLeft - len2OfCentralTopLeft);
                    ResultPointsAndTransitions len1OfCentralTopRight = detectorResult.transitionsBetween(pointC2, centralTopRight);
                    ResultPointsAndTransitions len2OfCentralTopRight = detectorResult.transitionsBetween(pointA3, centralTopRight);
                    if (differenceOfCentralTopLeft <= Math.abs(len1OfCentralTopRight.transitions - len2OfCentralTopRight.transitions)) {
                        correctedTopRight = centralTopLeft;
                    }
                } else {
                    correctedTopRight = centralTopLeft;
                }
                if (correctedTopRight != null) {
                    pointD2 = correctedTopRight;
                }
                // The grid side is the larger recounted edge plus one, rounded up to even: a max
                // of 17 gives 18, and 18 gives 19 and then 20. Both grid dimensions use this
                // value, so the sampled grid is square.
                ResultPointsAndTransitions transL1 = detectorResult.transitionsBetween(pointC2, pointD2);
                ResultPointsAndTransitions transL2 = detectorResult.transitionsBetween(pointA3, pointD2);
                bits3 = BarcodeImage.sampleGrid((BitMatrix) detectorResult.matrix, pointC2, pointB3, pointA3, pointD2, Math.max(transL1.transitions, transL2.transitions) + 1 + ((Math.max(transL1.transitions, transL2.transitions) + 1) & 1), Math.max(transL1.transitions, transL2.transitions) + 1 + ((Math.max(transL1.transitions, transL2.transitions) + 1) & 1));
            } else {
                // Rectangular case: each side divides by its own module count, so pixels per
                // module can differ between the B-A and B-C directions.
                float magnification3 = (float) KotlinIntrinsics.round(ResultPoint.distance(pointB3, pointA3)) / dimensionTop;
                float bottomDistance2 = KotlinIntrinsics.round(ResultPoint.distance(pointC2, pointD2));
                ResultPoint centralTopLeft2 = new ResultPoint((topX - bottomX) / bottomDistance2 * magnification3 + topX, magnification3 * ((topY - bottomY) / bottomDistance2) + topY);
                float magnification4 = (float) KotlinIntrinsics.round(ResultPoint.distance(pointB3, pointC2)) / dimensionRight;
                float leftDistance2 = KotlinIntrinsics.round(ResultPoint.distance(pointA3, pointD2));
                ResultPoint centralTopRight2 = new ResultPoint((topX - leftX) / leftDistance2 * magnification4 + topX, magnification4 * ((topY - leftY) / leftDistance2) + topY);
                ResultPoint correctedTopRight2 = centralTopLeft2;
                if (!detectorResult.isInside(centralTopLeft2)) {
                    if (detectorResult.isInside(centralTopRight2)) {
                        correctedTopRight2 = centralTopRight2;
                    } else {
                        correctedTopRight2 = null;
                    }
                } else if (detectorResult.isInside(centralTopRight2)) {
                    // Each candidate is scored by how far its transition counts from C and A stray
                    // from dimensionTop and dimensionRight, summed. centralTopRight2 replaces the
                    // default only with a strictly smaller error, and when only one candidate lies
                    // inside the image, that one is used.
                    int len1OfCentralTopLeft2 = Math.abs(dimensionTop - detectorResult.transitionsBetween(pointC2, centralTopLeft2).transitions);
                    int errorOfCentralTopLeft2 = Math.abs(dimensionRight - detectorResult.transitionsBetween(pointA3, centralTopLeft2).transitions) + len1OfCentralTopLeft2;
                    int len1OfCentralTopRight2 = Math.abs(dimensionTop - detectorResult.transitionsBetween(pointC2, centralTopRight2).transitions);
                    if (errorOfCentralTopLeft2 > Math.abs(dimensionRight - detectorResult.transitionsBetween(pointA3, centralTopRight2).transitions) + len1OfCentralTopRight2) {
                        correctedTopRight2 = centralTopRight2;
                    }
                }
                if (correctedTopRight2 != null) {
                    pointD2 = correctedTopRight2;
                }
                ResultPointsAndTransitions transL12 = detectorResult.transitionsBetween(pointC2, pointD2);
                ResultPointsAndTransitions transR = detectorResult.transitionsBetween(pointA3, pointD2);
                // Unlike the square case, each recounted edge is only rounded up to even, with no
                // +1 or +2: 17 becomes 18 and 18 stays 18, so the two sides can differ.
                int dimensionTop2 = transL12.transitions;
                if ((dimensionTop2 & 1) == 1) {
                    dimensionTop2++;
                }
                int dimensionRight2 = transR.transitions;
                if ((dimensionRight2 & 1) == 1) {
                    dimensionRight2++;
                }
                bits3 = BarcodeImage.sampleGrid((BitMatrix) detectorResult.matrix, pointC2, pointB3, pointA3, pointD2, dimensionTop2, dimensionRight2);
            }
            // Wraps the sampled bits with the four final corners; its value is read back as the
            // points reported in the result.
            BarcodeImage detected = new BarcodeImage(bits3, new ResultPoint[]{pointC2, pointB3, pointA3, pointD2}, 21);
            decoded = this.detector.decode(bits3);
            points = (ResultPoint[]) detected.value;
        }
        // Byte segments and error-correction level are attached only when non-null, so callers
        // must treat both metadata entries as optional.
        Result result = new Result(decoded.text, decoded.rawBytes, points, BarcodeFormat.DATA_MATRIX);
        List<byte[]> byteSegments = decoded.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoded.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}
