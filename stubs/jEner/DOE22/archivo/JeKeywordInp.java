// Sustituto de jEner.DOE22.archivo.JeKeywordInp (marco jEner, no disponible): "KEYWORD = valor" de un comando BDL de DOE-2.
package jEner.DOE22.archivo;

public class JeKeywordInp {

    JeCommandInp comando;
    String keyword;
    String valor;

    /**
     * @param comando Comando al que pertenece (se marca modificado al cambiar el valor)
     * @param keyword Nombre de la palabra clave
     * @param marca Sin uso en el sustituto
     * @param valor Valor tal como se escribe en el archivo (con sus comillas o paréntesis)
     */
    public JeKeywordInp(JeCommandInp comando, String keyword, boolean marca, String valor) {
        this.comando = comando;
        this.keyword = keyword;
        this.valor = valor;
    }

    public String getValor() {
        return valor;
    }

    /** Cambia el valor; si es distinto, el comando se volverá a escribir al salvar. */
    public void setValor(String valor) {
        if (!valor.equals(this.valor)) {
            this.valor = valor;
            comando.modificado();
        }
    }
}
