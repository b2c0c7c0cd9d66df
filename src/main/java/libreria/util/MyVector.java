package libreria.util;

import java.lang.reflect.Array;
import java.util.Vector;

/**
 * Vector che restituisce i propri elementi in un array del tipo indicato.
 */
public class MyVector extends Vector {

	/**
	 * Con String[].class restituisce un String[][], che il chiamante puo' convertire.
	 * @param tipoElemento classe degli elementi dell'array
	 */
	public Object toArray(Class tipoElemento) {
		Object[] array = (Object[]) Array.newInstance(tipoElemento, size());
		copyInto(array);
		return array;
	}
}
