package decoder;

public class Checksum {
	
	private int suma;
	
	/**
	 * Inicijalizacija polja suma.
	 * */
	public Checksum() {
		super();
		this.suma = 0;
	}
	
	/**
	 * Dodavanje novog bajta u checksum
	 * */
	public void add(byte b){
		// XOR of every byte added since the last reset.
		suma ^= b;
	}
	
	/**
	 * Reset polja suma.
	 * */
	public void reset(){
		this.suma = 0;
	}
	
	/**
	* Usporedba proracunate sume s poslanom sumom.
	* @param suma sum primljene u poruci
	* @return true ako su sume ispravne.
	* */
	public boolean check(String suma) {
		// Formats as two uppercase hex digits, so a lowercase sum in the message never matches.
		String hex = String.format("%02X", this.suma);
		return hex.equals(suma);
	}

}
