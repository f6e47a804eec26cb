package ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * corners needs at least four entries, clockwise from top-left, or indexing throws. cornerRadius
 * is in dp.
 */
class PartialRoundedShape(
    private val cornerRadius: Float, // Радиус скругления
    private val corners: List<Boolean> = listOf(true, true, true, true), // [лево/верх, право/верх, право/низ, лево/низ]
    private val curveFactor: Float = 4f // Фактор для кривизны диагональных изгибов
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {

        // Переводим радиус в пиксели
        val radiusPx = with(density) { cornerRadius.dp.toPx() }

        // Создание пути для обводки
        val path = Path().apply {
            // Example: radius 16dp at density 2 gives 32px and, with curveFactor 4, control points
            // 8px from the corner. A higher factor gives a sharper corner; 1 gives a straight
            // chamfer.
            val curveOffsetPx = radiusPx / curveFactor // Смещение кривой

            // Начальная точка обводки (верхний левый угол)
            moveTo(0f, radiusPx)

            if (corners[0]) { // Верхний левый угол
                cubicTo(0f, curveOffsetPx, curveOffsetPx, 0f, radiusPx, 0f) // Диагональный изгиб
            } else {
                lineTo(0f, 0f) // Обычная линия, если угол не скруглён
            }

            // Sides always stop radiusPx short of a corner; a square corner's lineTo then runs out
            // to it.
            lineTo(size.width - radiusPx, 0f) // Верхняя сторона

            if (corners[1]) { // Верхний правый угол
                cubicTo(
                    size.width - curveOffsetPx, 0f,
                    size.width, curveOffsetPx,
                    size.width, radiusPx
                ) // Диагональный изгиб
            } else {
                lineTo(size.width, 0f) // Верхняя сторона до угла, если угол не скруглён
            }

            lineTo(size.width, size.height - radiusPx) // Правая сторона

            if (corners[2]) { // Нижний правый угол
                cubicTo(
                    size.width, size.height - curveOffsetPx,
                    size.width - curveOffsetPx, size.height,
                    size.width - radiusPx, size.height
                ) // Диагональный изгиб
            } else {
                lineTo(size.width, size.height) // Правая сторона до угла, если угол не скруглён
            }

            lineTo(radiusPx, size.height) // Нижняя сторона

            if (corners[3]) { // Нижний левый угол
                cubicTo(
                    curveOffsetPx, size.height,
                    0f, size.height - curveOffsetPx,
                    0f, size.height - radiusPx
                ) // Диагональный изгиб
            } else {
                lineTo(0f, size.height) // Нижняя сторона до угла, если угол не скруглён
            }

            close() // Замыкаем обводку
        }

        // Generic, because the corners can differ and so are no plain rounded rectangle.
        return Outline.Generic(path)
    }
}
